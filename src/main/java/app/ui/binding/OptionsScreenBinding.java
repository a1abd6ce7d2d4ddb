package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

public final class OptionsScreenBinding {

    public final ConstraintLayout main;

    public final MaterialButton actionButton;

    /**
     * The weekday fields map as follows: friday is cbEventDefault, monday is cbAppointmentDefault,
     * thursday is cbFocusDefault, tuesday is cbMeetingDefault and wednesday is cbTaskDefault.
     */
    public final AppCompatCheckBox friday;

    public final AppCompatCheckBox monday;

    public final AppCompatCheckBox thursday;

    public final AppCompatCheckBox tuesday;

    public final AppCompatCheckBox wednesday;

    /**
     * groupOne through groupFive hold the event, appointment, focus, meeting and task groups in
     * that order. For example, groupOne pairs with friday because both come from the event
     * arguments.
     */
    public final Group groupOne;

    public final Group groupTwo;

    public final Group groupThree;

    public final Group groupFour;

    public final Group groupFive;

    public final AppCompatImageView iconImage;

    public final View viewDivider;

    /**
     * The four Guidelines, the title and the five option labels are not stored, so null is
     * acceptable for them. The checkbox and group arguments must stay in matching order, or a
     * field ends up paired with the wrong group.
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

        this.actionButton = btnAddServices;

        // Set from the first checkbox argument, not from anything tied to a day.
        this.friday = cbEventDefault;

        this.monday = cbAppointmentDefault;

        this.thursday = cbFocusDefault;

        this.tuesday = cbMeetingDefault;

        this.wednesday = cbTaskDefault;

        this.groupOne = grpEventDefault;

        this.groupTwo = grpAppointmentDefault;

        this.groupThree = grpFocusDefault;

        this.groupFour = grpMeetingDefault;

        this.groupFive = grpTaskDefault;

        this.iconImage = imgOptionsIcon;

        this.viewDivider = viewDivider;
    }
}
