/*
 * Lets ViewModelProvider build ViewModelHome around the given repository, which a no-argument
 * constructor could not take.
 */
package documents.reader.documentmanager.free.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import documents.reader.documentmanager.free.repositories.RepositoryHome
import documents.reader.documentmanager.free.viewModels.ViewModelHome

/**
 * Builds ViewModelHome with its repository.
 */
class FactoryHome(private val repositoryHome: RepositoryHome) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ViewModelHome::class.java)) return ViewModelHome(repositoryHome) as T
        // Any class other than ViewModelHome or one of its supertypes fails here, with its name in
        // the message.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
