/*
 * One stored record: row id, lookup key, absolute expiry time or -1, and JSON data.
 */
package sh.whisper.whipser.common.service.storage.model;

public class Entry {

    public Long _id;
    public String key;
    public long expiredAt;
    public String data;
}
