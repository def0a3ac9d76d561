/*
 * Lets ViewModelProvider build ViewModelListFiles around the given repository, which a no-argument
 * constructor could not take.
 */
package documents.reader.documentmanager.free.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import documents.reader.documentmanager.free.repositories.RepositoryListFiles
import documents.reader.documentmanager.free.viewModels.ViewModelListFiles

/**
 * Builds ViewModelListFiles with its repository.
 */
class FactoryFiles(private val repositoryListFiles: RepositoryListFiles) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so a request for ViewModel itself also gets a
        // ViewModelListFiles, and the cast to T holds.
        if (modelClass.isAssignableFrom(ViewModelListFiles::class.java)) return ViewModelListFiles(repositoryListFiles) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
