/*
 * Pairs a share destination with two int values for its logo and its name, all set once in the
 * constructor.
 */
package sh.whisper.whipser.share.model;

public class Share {
    public ShareTo shareTo;

    public int logo;
    public int shareName;

    public Share(ShareTo shareTo, int logo, int shareName) {
        this.shareTo = shareTo;
        this.logo = logo;
        this.shareName = shareName;
    }
}
