/*
 * Bottom sheet that shows the terms or policy-update page in a WebView, with accept and decline
 * buttons. TermsClickListener fills url, fullScreen, policyUpdate and callback before showing it.
 * onCreateDialog reads fullScreen, and onCreateView reads the others. Page progress swaps a
 * loading message for the page, and the buttons hand off to TermsAcceptClickListener and
 * TermsDeclineClickListener, which reach the activity through callback.
 */
package app.launch.listeners;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.google.android.material.button.MaterialButton;
import com.fenmelia.drmind.R;

import app.ui.callbacks.TermsActionCallback;
import timber.log.Timber;

public class TermsBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * These are plain fields rather than fragment arguments, so they hold only for this instance
     * and must be set before the sheet is shown.
     */
    public String url;
    public boolean fullScreen;
    public boolean policyUpdate;
    public TermsActionCallback callback;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before the dialog's
        // content is added.
        dialog.requestWindowFeature(1);
        if (dialog.getWindow() != null) {
            // Colour 0 is fully transparent, letting the sheet layout draw its own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        if (this.fullScreen && dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // -1 is MATCH_PARENT, so a full-screen sheet fills the window in both directions.
            layoutParams.width = -1;
            layoutParams.height = -1;
            dialog.getWindow().setAttributes(layoutParams);
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.bottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_terms_of_service, container, false);
        TextView title = (AppCompatTextView) view.findViewById(R.id.title_terms_condition);
        WebView webview = (WebView) view.findViewById(R.id.webviewTos);
        Button accept = (MaterialButton) view.findViewById(R.id.bnt_accept);
        Button decline = (MaterialButton) view.findViewById(R.id.bnt_decline);
        AppCompatTextView msg = (AppCompatTextView) view.findViewById(R.id.msg_tos_in_progress);
        // policyUpdate only switches the title text; the layout and buttons stay the same.
        if (this.policyUpdate) {
            title.setText(getString(R.string.txt_policy_update));
        } else {
            title.setText(getString(R.string.txt_terms_of_service));
        }
        // An empty url skips loading, the web client and the text settings, but the buttons below
        // are still wired.
        if (!this.url.isEmpty()) {
            webview.loadUrl(this.url);
            msg.setVisibility(View.VISIBLE);
            // Layer type 1 is LAYER_TYPE_SOFTWARE, so the page renders without hardware
            // acceleration.
            webview.setLayerType(1, null);
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageCommitVisible(WebView view, String url) {
                    Timber.i("onPageCommitVisible");
                    msg.setVisibility(View.INVISIBLE);
                    webview.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Timber.i("onPageFinished");
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // getDescription and getErrorCode exist only from API 23, so older devices
                    // skip the log.
                    if (Build.VERSION.SDK_INT >= 23) {
                        Timber.i("error %s", error.getDescription() + "Code" + error.getErrorCode());
                    }
                    // A main-frame load error shows a toast and finishes the host activity 8
                    // seconds later.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    Toast.makeText(TermsBottomSheetFragment.this.getActivity(), "Cannot Get Terms of service,please try again after sometime..", Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (TermsBottomSheetFragment.this.getActivity() != null) {
                                TermsBottomSheetFragment.this.getActivity().finish();
                            }
                        }
                    }, 8000);
                }
            });
            // Background 0 is transparent, and text zoom 55 renders the page text at 55 percent of
            // its normal size.
            webview.setBackgroundColor(0);
            webview.getSettings().setTextZoom(55);
        }
        accept.setOnClickListener(new TermsAcceptClickListener(this));
        decline.setOnClickListener(new TermsDeclineClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
