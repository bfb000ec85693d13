/*
 * Holds one package's stickers as a list for positional access, plus a map by sticker id that
 * setStickerItemList rebuilds. setStickerUrl derives the package URL and every sticker URL from a
 * base. initPages splits the list into fixed-size pages that getPage serves. Pages are built only
 * by initPages, so getPage returns null until initPages has run with a positive size.
 */
package sh.whisper.whipser.message.sticker.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerPackage extends BaseSticker {
    private List<Sticker> stickerItemList;
    private Map<String, Sticker> stickerItemMap = new HashMap<String, Sticker>();

    /**
     * -1 marks that no page size has been applied yet, so the first positive size always builds
     * pages.
     */
    private int pageSize = -1;
    private int pageCount;
    private Map<Integer, List<Sticker>> stickerPageMap;

    /**
     * The map is cleared and refilled from the new list; if two stickers share an id, the later
     * one wins in the map while the list keeps both.
     */
    public void setStickerItemList(List<Sticker> list) {
        stickerItemList = list;
        stickerItemMap.clear();
        if (stickerItemList != null) {
            for (Sticker sticker : stickerItemList) {
                stickerItemMap.put(sticker.getId(), sticker);
            }
        }
    }

    public List<Sticker> getStickerItemList() { return stickerItemList; }

    /**
     * The package URL is base + "/" + package id. Each sticker URL swaps the id segment for the
     * sticker's own id and tags the sticker with this package id.
     */
    public void setStickerUrl(String baseUrl) {
        StringBuilder sb = new StringBuilder();

        sb.append(baseUrl).append("/");
        int idIndex = sb.length();
        sb.append(getId());
        int nameIndex = sb.length();
        setUrl(sb.toString());

        if (stickerItemList != null) {
            for (Sticker sticker : stickerItemList) {
                // idIndex stays fixed while nameIndex tracks the end of the previous id. Example:
                // base "b", package "p1" gives "b/p1" (idIndex 2, nameIndex 4); sticker "s10"
                // replaces 2..4 to give "b/s10" and sets nameIndex to 5; then "s2" replaces 2..5
                // to give "b/s2".
                sb.replace(idIndex, nameIndex, sticker.getId());
                nameIndex = idIndex + sticker.getId().length();
                sticker.setUrl(sb.toString());
                sticker.setGroupId(getId());
            }
        }
    }

    public Sticker get(String key) {
        return stickerItemMap.get(key);
    }

    public Sticker get(int position) {
        return stickerItemList != null ? stickerItemList.get(position) : null;
    }

    public int getCount() {
        return stickerItemList == null ? 0 : stickerItemList.size();
    }

    public Sticker getChild(int page, int pageSize, int positionInPage) {
        // The flat index is page * pageSize + positionInPage, so page 1, size 8, position 3 reads
        // item 11. Only the upper bound is checked.
        int position = page * pageSize + positionInPage;
        return stickerItemList != null && stickerItemList.size() > position ? stickerItemList.get(position) : null;
    }

    public List<Sticker> getPage(int page) {
        // Pages at or beyond pageCount yield null, and with pageCount 0 any page does, before the
        // map exists.
        return pageCount > page ? stickerPageMap.get(page) : null;
    }

    public void initPages(int pageSize) {
        // Recomputes only for a new positive size, so calling again with the same size keeps the
        // old pages even if the item list has changed since.
        if (pageSize > 0 && this.pageSize != pageSize) {
            this.pageSize = pageSize;
            if (stickerItemList == null) {
                pageCount = 0;
            } else {
                // This is a ceiling division: 10 items with size 4 gives 2 full pages plus 1, so 3
                // pages.
                pageCount = stickerItemList.size() / pageSize + (stickerItemList.size() % pageSize == 0 ? 0 : 1);
            }

            if (stickerPageMap != null) {
                stickerPageMap.clear();
            } else {
                stickerPageMap = new HashMap<Integer, List<Sticker>>(pageCount);
            }

            for (int page = 0; page < pageCount; page++) {
                List<Sticker> list = new ArrayList<Sticker>(pageSize);
                for (int i = 0; i < pageSize; i++) {
                    if (i < getPageChidCount(page)) {
                        list.add(stickerItemList.get(page * pageSize + i));
                    }
                }

                stickerPageMap.put(page, list);
            }
        }
    }

    /**
     * get the real child count of the specified page,
     * the child count of last page may not maximum size.
     */
    private int getPageChidCount(int page) {
        if (page < pageCount - 1) {
            return pageSize;
        } else {
            // Only the last page can be short: 10 items, size 4 gives 2 on page 2, while 8 items
            // gives 0, which means a full page of 4.
            int count = stickerItemList.size() % pageSize;
            return count == 0 ? pageSize : count;
        }
    }

    public int getPageCount() {
        return pageCount;
    }
}
