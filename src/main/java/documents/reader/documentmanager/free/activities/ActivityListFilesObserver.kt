/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it, with equality and
 * hash code taken from the wrapped function, so two wrappers of one lambda count as the same
 * observer.
 */
package documents.reader.documentmanager.free.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ActivityListFilesObserver(private val function:(values:Any?)->Unit): Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun getFunctionDelegate(): Function<*> {return function}

    override fun hashCode(): Int {return getFunctionDelegate().hashCode()}

    override fun onChanged(value: Any?) {
        function(value)
    }

}
