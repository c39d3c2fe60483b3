// Stand-in for a consent SDK purpose row that R8 folded under consent.PurposeScreen (no registry serves the SDK):
// whether the purpose is selected, and whether it is locked (a locked purpose can't be switched off by the user).
package consent;

public class PurposeScreen {
    public boolean selected;
    public boolean locked;
}
