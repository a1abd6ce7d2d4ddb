package helpline.contract;

/**
 * Empty marker interface.
 */
public interface HelplineMarker {

}
