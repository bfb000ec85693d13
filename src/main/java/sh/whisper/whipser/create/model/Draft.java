/*
 * Plain data holder for a saved post draft: image selection and crop, text with an int font type,
 * coordinates and place details, nickname, target groups and search term.
 */
package sh.whisper.whipser.create.model;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import sh.whisper.whipser.groups.model.Group;

public class Draft {

    /**
     * Starts at -1, the same default as CreateState.selectedImage.
     */
    public int selectedImage = -1;
    public String selectedImageUrl;
    public String text;
    public Bitmap bitmap;
    public Rect cropRect;
    public Double latitude;
    public Double longitude;
    public int fontType;
    public String placeId;
    public String nickname;

    public int convertedWidth;
    public int convertedHeight;

    public List<Group> feeds;

    public String geoTitle;
    public String city;
    public String district;
    public String placeType;

    public String searchTerm;
    public String source;
}
