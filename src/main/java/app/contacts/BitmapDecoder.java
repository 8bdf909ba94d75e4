/*
 * Suspend body that turns a byte array into an Android Bitmap, returned as the coroutine's result.
 * create builds a fresh instance over the same bytes for each start, invoke chains create and
 * invokeSuspend, and invokeSuspend decodes in one step without suspending.
 */
package app.contacts;

import android.graphics.BitmapFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BitmapDecoder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte[] bytes;

    public BitmapDecoder(byte[] bytes, Continuation continuation) {
        super(2, continuation);
        this.bytes = bytes;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapDecoder(this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BitmapDecoder) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it was resumed with is a failure, before any decoding.
        ResultKt.throwOnFailure(result);
        byte[] bytes = this.bytes;
        // Decodes the whole array; BitmapFactory returns null for data it cannot decode, so
        // callers get null rather than an exception.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
