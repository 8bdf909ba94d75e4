package fidoapi

import android.app.PendingIntent
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.fido.zzq
import com.google.android.gms.tasks.TaskCompletionSource

/** The FIDO service's answer to a register request: the pending intent, or the failure status. */
class ResultCallback(private val source: TaskCompletionSource<Any?>) : zzq() {
    override fun zzb(status: Status, pendingIntent: PendingIntent?) {
        // A success status completes the task with the pending intent; any other status fails it
        // with an ApiException.
        TaskUtil.setResultOrApiException(status, pendingIntent, source)
    }
}
