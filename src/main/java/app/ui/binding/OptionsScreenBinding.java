package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the options screen. It has five default-type checkboxes, each with a matching
 * group, in the order event, appointment, focus, meeting, task.
 */
public final class OptionsScreenBinding {

    public final ConstraintLayout main;

    public final MaterialButton btnAddServices;

    public final AppCompatCheckBox cbEventDefault;

    public final AppCompatCheckBox cbAppointmentDefault;

    public final AppCompatCheckBox cbFocusDefault;

    public final AppCompatCheckBox cbMeetingDefault;

    public final AppCompatCheckBox cbTaskDefault;

    public final Group grpEventDefault;

    public final Group grpAppointmentDefault;

    public final Group grpFocusDefault;

    public final Group grpMeetingDefault;

    public final Group grpTaskDefault;

    public final AppCompatImageView imgOptionsIcon;

    public final View viewDivider;

    /**
     * The checkboxes and the groups must come in the same order as the fields. Each run shares one
     * type, so a swap compiles and pairs a checkbox with the wrong option. The four guidelines,
     * the title and the five option labels are taken and not kept.
     */
    public OptionsScreenBinding(ConstraintLayout main, MaterialButton btnAddServices,

                                AppCompatCheckBox cbEventDefault,

                                AppCompatCheckBox cbAppointmentDefault,

                                AppCompatCheckBox cbFocusDefault,

                                AppCompatCheckBox cbMeetingDefault,

                                AppCompatCheckBox cbTaskDefault,

                                Group grpEventDefault,

                                Group grpAppointmentDefault,

                                Group grpFocusDefault,

                                Group grpMeetingDefault,

                                Group grpTaskDefault,

                                Guideline guideOptionsIconTopMargin,

                                Guideline guideOptionsIconBottomMargin,

                                Guideline guideOptionsIconEndMargin,

                                Guideline guideOptionsIconStartMargin,

                                AppCompatImageView imgOptionsIcon,

                                AppCompatTextView txtOptionsTitle,

                                AppCompatTextView txtOptionEventLabel,

                                AppCompatTextView txtOptionAppointmentLabel,

                                AppCompatTextView txtOptionFocusLabel,

                                AppCompatTextView txtOptionMeetingLabel,

                                AppCompatTextView txtOptionTaskLabel,

                                View viewDivider) {
        this.main = main;

        this.btnAddServices = btnAddServices;

        this.cbEventDefault = cbEventDefault;

        this.cbAppointmentDefault = cbAppointmentDefault;

        this.cbFocusDefault = cbFocusDefault;

        this.cbMeetingDefault = cbMeetingDefault;

        this.cbTaskDefault = cbTaskDefault;

        // Each group field takes the argument of the same name, which keeps grpEventDefault paired
        // with cbEventDefault and so on for the other four.
        this.grpEventDefault = grpEventDefault;

        this.grpAppointmentDefault = grpAppointmentDefault;

        this.grpFocusDefault = grpFocusDefault;

        this.grpMeetingDefault = grpMeetingDefault;

        this.grpTaskDefault = grpTaskDefault;

        this.imgOptionsIcon = imgOptionsIcon;

        this.viewDivider = viewDivider;
    }
}
