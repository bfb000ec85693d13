/*
 * Exercises Result through a Future as its completion source. getTask gives the Result that
 * setResult, trySetResult or trySetCancelled completes. onSuccess, onSuccessTask, continueWith and
 * continueWithTask each return a new Result. Background work is awaited with waitForCompletion,
 * and UI-executor work runs only when the main looper is idled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Result runs its continuations in order once it completes, passes errors and cancellation on,
 * and runs UI continuations on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Test
    public void continuationsRunInOrderWithTheValues() throws Exception {
        // Nothing downstream runs until this source is completed.
        Future<Integer> source = Result.create();
        List<String> order = new ArrayList<>();
        Result<Integer> doubled = source.getTask().onSuccess(r -> {
            order.add("double " + r.getResult());
            return r.getResult() * 2;
        });
        Result<String> text = doubled.onSuccessTask(r -> Result.callInBackground(() -> "v" + r.getResult()));
        Result<String> onUi = text.continueWith(r -> {
            order.add("ui " + r.getResult());
            return r.getResult() + "!";
        }, Result.UI_THREAD_EXECUTOR);

        assertFalse(doubled.isCompleted());
        source.setResult(21);
        // With no executor given, onSuccess ran inside setResult on this thread, so the value is
        // there at once: 21 doubled gives 42.
        assertEquals(Integer.valueOf(42), doubled.getResult());

        // callInBackground runs on another thread, so the test must wait before reading "v42".
        text.waitForCompletion();
        assertEquals("v42", text.getResult());
        // The UI continuation sits queued on the paused main looper until it is idled.
        assertFalse(onUi.isCompleted());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("v42!", onUi.getResult());
        assertEquals(Arrays.asList("double 21", "ui v42"), order);
    }

    @Test
    public void thrownExceptionFaultsTheNextResultAndOnSuccessIsSkipped() {
        IllegalStateException boom = new IllegalStateException("boom");
        Result<Integer> failed = Result.forResult(1).continueWith(r -> {
            throw boom;
        });
        List<Integer> ran = new ArrayList<>();
        Result<Integer> skipped = failed.onSuccess(r -> {
            ran.add(r.getResult());
            return 5;
        });
        // continueWith runs on a fault as well, and its own Result is not faulted, so the error is
        // turned into a value here.
        Result<String> seen = skipped.continueWith(r -> r.getError().getMessage());

        assertSame(boom, failed.getError());
        assertSame(boom, skipped.getError());
        assertTrue(ran.isEmpty());
        assertFalse(seen.isFaulted());
        assertEquals("boom", seen.getResult());

        IOException io = new IOException("io");
        // continueWithTask takes on the outcome of the Result it returns, so the error from
        // forError becomes flattened's error.
        Result<Object> flattened = Result.forResult(1).continueWithTask(r -> Result.forError(io));
        assertSame(io, flattened.getError());
        assertSame(io, flattened.makeVoid().getError());
    }

    @Test
    public void cancellationReachesTheContinuations() {
        Future<String> source = Result.create();
        Result<String> afterSuccess = source.getTask().onSuccess(r -> "never");
        Result<Boolean> sawCancel = source.getTask().continueWith(r -> r.isCancelled());

        assertTrue(source.trySetCancelled());
        // After the cancel, a later completion is refused and leaves the cancellation in place.
        assertFalse(source.trySetResult("late"));

        assertTrue(source.getTask().isCancelled());
        // A cancelled Result reads null.
        assertNull(source.getTask().getResult());
        // onSuccess passes cancellation on without running its body.
        assertTrue(afterSuccess.isCancelled());
        assertTrue(sawCancel.getResult());
    }
}
