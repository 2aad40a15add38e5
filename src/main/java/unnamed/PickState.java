package unnamed;

/**
 * The sound that the contact flow is assigning, kept while the permission request and the contact
 * picker run.
 */
public class PickState {
    public static String pickedUri;
    public static String pickedFileName;
    public static String pickedTitle;
}
