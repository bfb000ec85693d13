/*
 * Keeps at most one running task per holder. start builds a task with a fresh CancelFlag only
 * while the slot is empty, and the RequestRelease continuation clears the slot when that task
 * ends. release compares the flag it receives with the current one, so an old task that finishes
 * cannot clear a newer task's flag.
 */
package unnamed;

/**
 * 异步Api请求持有器
 * <p/>
 * 此类提供了以下功能：
 * <li>1. 在执行单（多）任务执行结束后可以安全的reset掉自己
 * <li>2. 支持随机取消
 */
public class RequestHolder {

    private final Object lock = new Object();

    private CancelFlag holder;

    /**
     * 随机取消：在请求结束的任意阶段都可以取消
     */
    public void cancel() {
        if (holder != null)
            holder.cancel();
        reset();
    }

    /**
     * 执行异步任务
     *
     * @param b 任务构建器
     */
    public <T> boolean start(final TaskBuilder<T> b) {
        if (holder == null) {
            synchronized (lock) {//双重保护
                // Checked again under the lock so two threads cannot both start; the first check
                // only avoids locking while busy.
                if (holder == null) {
                    holder = new CancelFlag();

                    final CancelFlag copyCancelFlag = holder;
                    b.build(copyCancelFlag).continueWith(new RequestRelease(this, copyCancelFlag));
                    return true;
                }
            }//end sync
        }
        return false;
    }

    /**
     * 释放此异步Api请求持有器
     */
    public void reset() {
        release(null);
    }

    void release(CancelFlag n) {
        synchronized (lock) {
            CancelFlag copyCancelFlag = n == null ? holder : n;
            // With a null argument the current flag is always cleared.
            if (holder == copyCancelFlag) {
                holder = null;
            }
        }
    }
}
