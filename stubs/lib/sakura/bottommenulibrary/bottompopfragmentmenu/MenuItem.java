package sakura.bottommenulibrary.bottompopfragmentmenu;

/** Stand-in for the sakura bottom menu library (not served by any registry): one line of a BottomMenuFragment. */
public class MenuItem {
    final String text;
    final MenuItemStyle style;

    public MenuItem(String text, MenuItemStyle style) {
        this.text = text;
        this.style = style;
    }

    public enum MenuItemStyle {
        COMMON, STRESS
    }
}
