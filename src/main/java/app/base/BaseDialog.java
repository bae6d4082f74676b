package app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

// A dialog fragment: while it is in its manager its dialog shows on the manager's activity, and
// dismissing the dialog takes it out of the manager again.
public class BaseDialog extends Fragment implements DialogInterface.OnDismissListener {
    public final String title;
    public Dialog dialog;

    public BaseDialog(String title) {
        this.title = title;
    }

    /**
     * The add transaction is executed before getActivity() is read. If it still returns null,
     * nothing is shown and dialog keeps its previous value.
     */
    public void show(FragmentManager manager, String tag) {
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.doAddOp(0, this, tag, 1);
        manager.execSingleAction(transaction, false);
        Activity activity = getActivity();
        if (activity != null) {
            dialog = new AlertDialog.Builder(activity).setTitle(title).setOnDismissListener(this).show();
        }
    }

    /**
     * Registered as the dialog's dismiss listener in show; runs a second transaction on this same
     * fragment.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        BackStackRecord transaction = new BackStackRecord(getParentFragmentManager());
        transaction.doAddOp(0, this, null, 3);
        getParentFragmentManager().execSingleAction(transaction, false);
    }
}
