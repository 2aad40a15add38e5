/*
 * Holds mutable static values shared across the app: the current text, a list of saved names, and
 * a featured app's name, number, title and two store links.
 */
package unnamed;

import java.util.ArrayList;

public class AppConfig {
    public static String currentText = "";
    public static String featuredName = "StandOut";
    public static ArrayList<String> savedNames = new ArrayList<>();
    public static String developerPageUrl = "https://play.google.com/store/apps/developer?id=Sample Studio";
    public static int featuredNumber = 51;
    public static String featuredAppUrl = "https://play.google.com/store/apps/details?id=com.example.ringtone&hl=en";
    public static String featuredAppTitle = "Artsy Photo Effect";
}
