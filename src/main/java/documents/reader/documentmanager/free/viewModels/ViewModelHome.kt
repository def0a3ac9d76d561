/*
 * Loads the home grid items and a scan of external storage from RepositoryHome, then exposes them
 * as read-only LiveData. Each load function launches a coroutine in viewModelScope and runs the
 * repository work with async on the IO dispatcher. It then awaits the result on the main thread
 * and posts it to LiveData. Failures are logged, and the LiveData keeps its previous value. The
 * file scan also toggles a loading flag around its work.
 */
package documents.reader.documentmanager.free.viewModels

import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import documents.reader.documentmanager.free.models.ModelHome
import documents.reader.documentmanager.free.models.ModelListFiles
import documents.reader.documentmanager.free.repositories.RepositoryHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import java.io.File

class ViewModelHome(private val repositoryHome: RepositoryHome) :
    ViewModel() {
    private val mLiveGridDataList = MutableLiveData<ArrayList<ModelHome>>()
    private val mLiveAllFilesList = MutableLiveData<ArrayList<ModelListFiles>>()
    private val mLiveIsLoadingFiles = MutableLiveData<Boolean>()

    val liveGridDataList: LiveData<ArrayList<ModelHome>>
        get() = mLiveGridDataList
    val liveAllFilesList: LiveData<ArrayList<ModelListFiles>>
        get() = mLiveAllFilesList
    val liveIsLoadingFiles: LiveData<Boolean>
        get() = mLiveIsLoadingFiles


    fun loadAllExternalFiles() =
        viewModelScope.launch {
            supervisorScope {

                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                mLiveIsLoadingFiles.value = true
                val deferredAllFilesList = async(Dispatchers.IO) {
                    // The clear runs inside the same IO block, so it always finishes before the
                    // scan starts.
                    repositoryHome.clearFileList()
                    repositoryHome.loadAllExternalFiles(File(Environment.getExternalStorageDirectory().absolutePath));
                }
                try {
                    // await rethrows any failure from the async block, and supervisorScope keeps
                    // that failure from cancelling the scope before the catch runs.
                    mLiveAllFilesList.value = deferredAllFilesList.await()
                } catch (e: Throwable) {
                    Log.e("ViewModelHome", "loadAllExternalFiles() exception $e")
                }
                // Runs after success or a logged failure, so the flag is always reset.
                mLiveIsLoadingFiles.value = false
            }

        }


    fun loadHomeGridData() = viewModelScope.launch {
        supervisorScope {

            val deferredGridData = async(Dispatchers.IO) {
                repositoryHome.loadHomeGridData()
            }
            try {
                // On failure the grid LiveData keeps its last value.
                mLiveGridDataList.value = deferredGridData.await()
            } catch (e: Throwable) {
                Log.e("ViewModelHome", "loadHomeGridData() exception $e")
            }

        }
    }


}
