/*
 * Exposes a file list and a loading flag as LiveData, and passes fav-file inserts, path changes
 * and deletes on to RepositoryListFiles. A load runs the repository query on the IO dispatcher,
 * then publishes the result from viewModelScope, setting the flag true before and false after.
 * Each public method launches its own coroutine in viewModelScope and returns that Job, so the
 * work is cancelled when the ViewModel is cleared.
 */
package documents.reader.documentmanager.free.viewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import documents.reader.documentmanager.free.models.ModelListFiles
import documents.reader.documentmanager.free.repositories.RepositoryListFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class ViewModelListFiles(private val repositoryListFiles: RepositoryListFiles) : ViewModel() {

    private val mLiveDataListFiles = MutableLiveData<ArrayList<ModelListFiles>>()
    private var mLiveDataIsLoadingFiles: MutableLiveData<Boolean> = MutableLiveData()

    val liveDataListFiles: LiveData<ArrayList<ModelListFiles>> get() = mLiveDataListFiles
    val liveDataIsLoadingFiles: LiveData<Boolean> get() = mLiveDataIsLoadingFiles


    fun loadDocumentByType(documentType: Int) = viewModelScope.launch {
        // supervisorScope stops a failing async from cancelling this coroutine, so its exception
        // surfaces at await below and is caught there instead of escaping.
        supervisorScope {
            mLiveDataIsLoadingFiles.value = true
            val deferred = async(Dispatchers.IO) {
                repositoryListFiles.loadDocumentByType(documentType)
            }
            try {
                // If the load throws, the list keeps its previous value and only the loading flag
                // changes.
                mLiveDataListFiles.value = deferred.await()
            } catch (e: Throwable) {
                Log.e(
                    "ViewModelListFiles",
                    "loadViewModelData_1() exception " + e
                )
            }
            // Reached whether or not the load threw, because the catch swallows every Throwable.
            mLiveDataIsLoadingFiles.value = false
        }
    }

    fun insertFavFile(modelListFiles: ModelListFiles) = viewModelScope.launch {
        repositoryListFiles.insert(modelListFiles)
    }

    fun updateFavFile(srcFilePath: String, destFilePath: String) = viewModelScope.launch {
        if (repositoryListFiles.isRecordExist(srcFilePath)) {
            // Even after the existence check, a null lookup result ends the coroutine without an
            // update.
            val favFile = repositoryListFiles.findByFilePath(srcFilePath) ?: return@launch
            favFile.filePath = destFilePath
            repositoryListFiles.update(favFile)
        } else {
            return@launch
        }
    }

    fun deleteFavFile(modelListFiles: ModelListFiles) = viewModelScope.launch {
        repositoryListFiles.deleteByPath(modelListFiles.filePath)
    }

    fun deleteFavFileIsExist(srcFilePath: String) = viewModelScope.launch {
        // The delete is called only when a record with this path exists.
        if (repositoryListFiles.isRecordExist(srcFilePath)) {
            repositoryListFiles.deleteByPath(srcFilePath)
        } else {
            return@launch
        }
    }
}
