/*
 * Contract for key-value storage: store an object by key, read it back as a given class, and
 * remove it.
 */
package sh.whisper.whipser.common.service.storage;

import sh.whisper.whipser.common.annotation.ProguardKeepAll;

@ProguardKeepAll
public interface Storage {

    public void initialize();

    public void put(String key, Object object);

    public <T> T get(String key, Class<T> clz);

    public void remove(String key);
}
