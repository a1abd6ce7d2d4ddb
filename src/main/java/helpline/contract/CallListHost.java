package helpline.contract;

/**
 * marker interface implemented by the phone call bottom sheet.
 *
 * @see helpline.ui.CallListSheet
 */
public interface CallListHost {
}
