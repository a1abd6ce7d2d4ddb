/*
 * Handles the response to a feedback submission on the About Us screen. On a positive result it
 * clears the input field, stops touch focus on it and shows a custom thank-you dialog with a close
 * icon. A negative result shows the server message in a toast, and error or failure show the
 * fragment's progressDialog. Every state calls hideLoading, so the loading indicator is cleared
 * whatever the outcome.
 */
package app.account.ui2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.data.retrofit.ApiResponse;
import com.fenmelia.drmind.my_account.AboutUsFragment;

import app.api.model.BasicResponse;
import app.video.dialogs.AlertCancelListener;

import java.util.Objects;

public final class AboutUsResponseObserver implements Observer {
    public final AboutUsFragment fragment;

    public AboutUsResponseObserver(AboutUsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o)
    {
        AboutUsFragment fragment = this.fragment;
        ApiResponse response = (ApiResponse)o;

        Objects.requireNonNull(fragment);
        if(response != null) {
            switch(response.currentState)
            {
                case LOADING:
                    fragment.progressDialog.dismiss();
                    fragment.hideLoading();
                    break;
                case SUCCESS:
                    fragment.hideLoading();
                    fragment.progressDialog.dismiss();
                    // The data is cast to BasicResponse, so this observer must only be attached to
                    // the submission result.
                    if(((BasicResponse)response.data).isSuccess())
                    {
                        // Clear the submitted text and show the thank-you dialog
                        fragment.screenBinding.inputField.setText("");
                        // After this, a tap no longer focuses the cleared field for editing.
                        fragment.screenBinding.inputField.setFocusableInTouchMode(false);
                        // getContext returns null once the fragment is detached, and both the
                        // builder and the inflater below need a live context.
                        Context context = fragment.getContext();
                        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
                        View view = LayoutInflater.from(context).inflate(R.layout.dialog_thank_you, null);
                        builder.setView(view);
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        ((AppCompatImageView) view.findViewById(R.id.img_close)).setOnClickListener(new AlertCancelListener(alertDialog));
                        // A transparent background (color 0) lets the custom layout's own shape
                        // show, and the 0.85 dim amount darkens the screen behind it strongly.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        alertDialog.getWindow().setDimAmount(0.85F);
                        alertDialog.show();
                    }
                    else
                    {
                        // String.valueOf always yields a non-null text, showing "null" when the
                        // message is missing.
                        Toast.makeText(fragment.getContext(), String.valueOf(((BasicResponse)response.data).getResponseMessage()), Toast.LENGTH_SHORT).show();
                        fragment.hideProgress();
                    }
                    break;
                case ERROR:
                    fragment.hideLoading();
                    fragment.progressDialog.show();
                    break;
                case FAILURE:
                    fragment.hideLoading();
                    fragment.progressDialog.show();
                    break;
            }
        }


    }
}
