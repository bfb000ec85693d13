/*
 * Mutable holder for everything the create flow edits: the chosen image and its crop, the text and
 * its style, location and nickname, target groups, and search and step state. CreatePresenter
 * reads and writes these public fields directly.
 */
package sh.whisper.whipser.create.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import sh.whisper.whipser.groups.model.Group;

import unnamed.TextStyle;

public class CreateState {

    public int selectedImage = -1;
    public String selectedImageUrl;
    public String textDraft;
    public String text;
    public Bitmap bitmap;
    public Rect cropRect;
    public boolean showLocation = true;
    public String nickname;
    public String city;
    public Double latitude;
    public Double longitude;
    public Group hashGroup;

    public int convertedWidth;
    public int convertedHeight;
    public int offsetX;
    public int offsetY;

    public String searchTerm;
    /**
     * Title of the active ContentController. CreatePresenter.setCallback writes it, and applyState
     * matches it against each step's title to restore that step.
     */
    public String callback;

    public TextStyle textStyle = TextStyle.LANGQIAN;

    public List<Group> feeds;

    public boolean shareToGroup = true;
    public String source;
    public String hashTag;

    public String currentPhotoPath;

}
