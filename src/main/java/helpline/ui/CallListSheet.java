package helpline.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Lists the phone numbers of one helpline and dials the chosen one after the call permission is
 * granted.
 */
public class CallListSheet extends e.f.b.e.g.e_2 implements CallListHost {
    public final String helplineName;
    public final ArrayList<PhoneModel> phones; public AppCompatTextView nameText;
     public RecyclerView contactList;
    public String number;
      public PhoneAdapter adapter;
     public HelplineListener host;
    /**
     * Launcher used to request the call permission from the user
     *
     * */
     public c.a.e.b_2<String> permissionLauncher;

    /**
     * The list is stored as given, so later changes to it by the caller show in the adapter.
     */
    public CallListSheet( String helplineName, ArrayList<PhoneModel> phones) {
        this.phones = phones;
        this.helplineName=helplineName;
    }


    @Override
    public void H0() {
        super.H0();
    }

    @Override
    public Dialog j1(Bundle savedInstanceState) {
         Dialog dialog = super.j1(savedInstanceState);
        dialog.requestWindowFeature(1);
        Window window ;
        // getWindow can return null, in which case the status bar color is left unchanged.
        if ((window = dialog.getWindow()) != null) {
            (window).setStatusBarColor(0);
        }
        return dialog;
    }

    @Override
    public void l0(Context context) {
        super.l0(context);
        // Attaching to a context that does not implement HelplineListener throws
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
        // With no host nothing is dialled and the sheet stays open.
        if (checker!=null) {
            // number must be set before this call; for example "+1 234-567-89" becomes
            // "+123456789".
            String dialString=number.replaceAll("\\s","").replaceAll("-","").trim();
             (checker).dialNumber(dialString);
            this.h1();
        }
    }

    @Override
    public void p0( Bundle savedInstanceState) {
        super.p0(savedInstanceState);
         l1(0,R.style.bottomSheetDialog);
        // The permission launcher is created here, before any view exists, so the dialog listener
        // can launch it later.
        permissionLauncher=this.P0(new c.a.e.d.d_2(), new CallPermissionCallback(this));
    }

    @Override
    public View s0( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.bottom_sheet_call_list,container,false);
        nameText=view.findViewById(R.id.txt_helpline_name);
        contactList=view.findViewById(R.id.rv_helpline_contact_list);
        nameText.setText(helplineName);
       LinearLayoutManager layoutManager=new LinearLayoutManager(this.G(),LinearLayoutManager.VERTICAL,false);
        contactList.setLayoutManager(layoutManager);
        // The adapter gets this sheet so a row click can reach it.
        adapter=new PhoneAdapter(view.getContext(),phones,this);
        contactList.setAdapter(adapter);
        return view;
    }

    @Override
    public void u0() {
        super.u0();
    }
}
