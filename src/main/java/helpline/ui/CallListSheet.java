/*
 * Bottom-sheet dialog that shows a helpline name above a vertical list of its phone numbers and
 * hands a chosen number to the host activity for dialing. onAttach requires the context to
 * implement HelplineListener and stores it in host, which dialNumber and CallDialogCallback read.
 * onCreate registers the call-permission launcher, whose CallPermissionCallback either calls
 * dialNumber or dismisses the sheet. onCreateView binds the name and builds a PhoneAdapter over
 * phones, passing this sheet to it.
 */
package helpline.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelia.drmind.R;
import com.fenmelia.drmind.helpline.adapter.PhoneAdapter;

import helpline.contract.CallListHost;
import helpline.contract.HelplineListener;
import helpline.model.PhoneModel;

import java.util.ArrayList;

public class CallListSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements CallListHost {
    public final String helplineName;
    /**
     * The list is the same object given to the constructor and is handed to PhoneAdapter as is in
     * onCreateView.
     */
    public final ArrayList<PhoneModel> phones; public AppCompatTextView nameText;
     public RecyclerView contactList;
    /**
     * Number to dial; it must be set before dialNumber runs, because dialNumber calls replaceAll
     * on it directly.
     */
    public String number;
      public PhoneAdapter adapter;
     /**
      * Null until onAttach; dialNumber and CallDialogCallback skip their work while it is null.
      */
     public HelplineListener host;
    /**
     * Launcher used to request the call permission from the user
     *
     * */
     public ActivityResultLauncher<String> permissionLauncher;

    public CallListSheet( String helplineName, ArrayList<PhoneModel> phones) {
        this.phones = phones;
        this.helplineName=helplineName;
    }

    /**
     * Used by the fragment manager when it re-creates the sheet; the sheet then starts with an
     * empty name and list.
     */
    public CallListSheet() {
        this("", new ArrayList<PhoneModel>());
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
         Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE, which removes the dialog's title area.
        dialog.requestWindowFeature(1);
        Window window ;
        // Color 0 is fully transparent; getWindow can return null, hence the check before setting
        // it.
        if ((window = dialog.getWindow()) != null) {
            (window).setStatusBarColor(0);
        }
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement HelplineListener makes attachment fail with
        // ClassCastException.
        if (context instanceof HelplineListener )
            host=(HelplineListener ) context;
        else throw new ClassCastException("you can access this class");
    }

    /**
     * passes the selected number, without spaces and dashes, to the host and closes the sheet
     *
     * */
    public final void dialNumber() {
        HelplineListener checker=(host);
        if (checker!=null) {
            // Example: "012 345-678" loses its space, giving "012345-678", then its dash, giving
            // "012345678"; trim changes nothing because all whitespace is already gone.
            String dialString=number.replaceAll("\\s","").replaceAll("-","").trim();
             (checker).dialNumber(dialString);
            // The sheet is dismissed only after the host has the number; with no host it stays
            // open.
            this.dismiss();
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setStyle(STYLE_NORMAL,R.style.bottomSheetDialog);
        // Activity-result launchers must be registered before the fragment is started, so this
        // runs in onCreate; CallPermissionDialogListener later launches it with
        // Manifest.permission.CALL_PHONE.
        permissionLauncher=this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CallPermissionCallback(this));
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.bottom_sheet_call_list,container,false);
        nameText=view.findViewById(R.id.txt_helpline_name);
        contactList=view.findViewById(R.id.rv_helpline_contact_list);
        nameText.setText(helplineName);
       LinearLayoutManager layoutManager=new LinearLayoutManager(this.getContext(),LinearLayoutManager.VERTICAL,false);
        contactList.setLayoutManager(layoutManager);
        // The adapter receives this sheet along with phones, the same list passed to the
        // constructor.
        adapter=new PhoneAdapter(view.getContext(),phones,this);
        contactList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
