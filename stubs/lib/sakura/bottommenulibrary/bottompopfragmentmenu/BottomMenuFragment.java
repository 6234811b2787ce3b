package sakura.bottommenulibrary.bottompopfragmentmenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sakura bottom menu library (not served by any registry): an androidx
 * DialogFragment at the bottom of the screen listing its MenuItems (STRESS ones in red) and a
 * cancel line. A tap on an item reports its TextView and index, then closes the menu.
 */
public class BottomMenuFragment extends DialogFragment {
    private final List<MenuItem> menuItems = new ArrayList<>();
    private Context activity;
    private OnItemClickListener onItemClickListener;

    /** For the FragmentManager when it re-creates the fragment. */
    public BottomMenuFragment() {
    }

    public BottomMenuFragment(Context activity) {
        this.activity = activity;
    }

    public BottomMenuFragment addMenuItems(MenuItem menuItem) {
        menuItems.add(menuItem);
        return this;
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void show() {
        show(((FragmentActivity) activity).getSupportFragmentManager(), "BottomMenuFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < menuItems.size(); i++) {
            MenuItem item = menuItems.get(i);
            TextView line = line(context, list, item.text, item.style == MenuItem.MenuItemStyle.STRESS ? 0xFFE84E40 : 0xFF333333);
            int index = i;
            line.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(line, index);
                dismiss();
            });
        }
        line(context, list, "取消", 0xFF999999).setOnClickListener(v -> dismiss());
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static TextView line(Context context, LinearLayout list, String text, int color) {
        TextView line = new TextView(context);
        line.setText(text);
        line.setTextColor(color);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        line.setGravity(Gravity.CENTER);
        list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        return line;
    }

    public interface OnItemClickListener {
        void onItemClick(TextView title, int n);
    }
}
