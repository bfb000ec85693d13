/*
 * Holds the loaded sticker packages twice: a list that keeps insertion order for position lookups,
 * and a map keyed by package id for id lookups. addSticker and clearLocalSticker change both
 * together so that they stay in step.
 */
package sh.whisper.whipser.message.sticker.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerCollection {
    private List<StickerPackage> localStickerList = new ArrayList<StickerPackage>();
    private Map<String, StickerPackage> localStickerMap = new HashMap<>();

    public int getGroupCount() {
        return localStickerList.size();
    }

    public List<StickerPackage> getLocalStickerList() { return localStickerList; }

    /**
     * A package whose id is already present is skipped, even within the same batch, so the first
     * one wins; a null list is ignored.
     */
    public void addSticker(List<StickerPackage> data) {
        if (data != null) {
            for (StickerPackage sticker : data) {
                if (!localStickerMap.containsKey(sticker.getId())) {
                    localStickerList.add(sticker);
                    localStickerMap.put(sticker.getId(), sticker);
                }
            }
        }
    }

    public Sticker getChild(String groupId, String stickerId) {
        StickerPackage sticker = getGroup(groupId);
        return sticker != null ? sticker.get(stickerId) : null;
    }

    public StickerPackage getGroup(String key) {
        return localStickerMap.get(key);
    }

    public StickerPackage getGroup(int position) {
        // Positions follow insertion order; an out-of-range position throws from ArrayList.
        return localStickerList.get(position);
    }

    public void clearLocalSticker() {
        localStickerList.clear();
        localStickerMap.clear();
    }
}
