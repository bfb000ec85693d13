/*
 * Describes one menu button by its id, title, icon, height and width. equals and hashCode both use
 * only id, icon and title, so two items that differ only in size count as equal, and the adapter
 * then keeps the existing menu view.
 */
package sh.whisper.whipser.common.widget.menulist;

public class SwipeMenuItem {
    private final int id;
    private CharSequence title;
    /**
     * The constructor always overwrites this -1 default.
     */
    private int icon = -1;
    private int height;
    private int width;

    public SwipeMenuItem(int id, CharSequence title, int icon, int height, int width){
    	this.id = id;
        this.title = title;
        this.icon = icon;
        this.height = height;
        this.width = width;
    }

    public int getId() {
		return id;
	}

	public CharSequence getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
    
    public int getWidth() {
    	return width;
    }
    
    public int getHeight() {
    	return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SwipeMenuItem)) return false;

        SwipeMenuItem that = (SwipeMenuItem) o;

        if(this.id != that.id) {
            return false;
        } else if(this.icon != that.icon) {
            return false;
        } else if(this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        // A null title contributes 0, which matches equals, where two null titles count as equal.
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + icon;
        return result;
    }
}
