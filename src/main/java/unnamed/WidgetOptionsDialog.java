/*
 * A DialogFragment with its own layout, not an AlertDialog, so onCreateView builds the content. It
 * finds the seek bar and the two check boxes and presets them from the argument widget. It keeps
 * the percent label in step with the bar and wires the OK and cancel buttons. The controls are
 * kept in public fields, where code outside this method can reach them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.os.BundleCompat;

import com.google.android.material.checkbox.MaterialCheckBox;

import net.raltatia.transparent_widget_launcher.R;
import net.raltatia.transparent_widget_launcher.model.DataWidget;

/**
 * The alpha dialog: alpha (0-100), show title and double tap, preset from the argument
 * "data_widget". OK delivers "alpha", "show_title" and "double_tap" (ActionDispatcher case 4);
 * cancel delivers "result" = "cancel" (case 5).
 */
public final class WidgetOptionsDialog extends BaseDialog {
    public SeekBar mSbAlpha;
    public MaterialCheckBox mCbShowTitle;
    public MaterialCheckBox mCbDoubleTap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_widget_options, container, false);
        mSbAlpha = view.findViewById(R.id.sbAlpha);
        mCbShowTitle = view.findViewById(R.id.cbShowTitle);
        mCbDoubleTap = view.findViewById(R.id.cbDoubleTap);
        TextView alphaLabel = view.findViewById(R.id.tvAlpha);

        Bundle arguments = getArguments();
        // If there are no arguments or no "data_widget" entry, the controls keep their layout
        // defaults.
        DataWidget widget = arguments != null ? BundleCompat.getParcelable(arguments, "data_widget", DataWidget.class) : null;
        if (widget != null) {
            mSbAlpha.setProgress(widget.getAlpha());
            mCbShowTitle.setChecked(widget.getShowTitle());
            mCbDoubleTap.setChecked(widget.getDoubleTap());
        }
        // The label is set once here from the current value, preset or layout default. The
        // listener below is attached afterwards, so the preset fired no callback.
        alphaLabel.setText(getString(R.string.str_alpha_percent, mSbAlpha.getProgress()));
        mSbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Dragging the bar to 75 shows the percent string with 75. fromUser is not
                // checked, so changes made in code land here too.
                alphaLabel.setText(getString(R.string.str_alpha_percent, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        view.findViewById(R.id.btnOk).setOnClickListener(new ClickListenerWrapper(new ActionDispatcher(this, (byte) 4)));
        view.findViewById(R.id.btnCancel).setOnClickListener(new ClickListenerWrapper(new ActionDispatcher(this, (byte) 5)));
        return view;
    }
}
