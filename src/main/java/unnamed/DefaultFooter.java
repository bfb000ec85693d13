/*
 * Shares one FooterAnimator, created when the class loads, through getInstance.
 */
package unnamed;

public class DefaultFooter extends FooterAnimator {

    private static DefaultFooter instance = new DefaultFooter();

    public static DefaultFooter getInstance() {
        return instance;
    }

}
