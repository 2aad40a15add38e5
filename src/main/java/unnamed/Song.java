/*
 * Holds four strings, name, category, favourite and showName, set in the constructor. There are
 * getters but no setters, so a Song never changes after it is made.
 */
package unnamed;

public class Song {

    private String name;
    private String category;
    private String favourite;
    private String showName;

    public Song(String name, String category, String favourite, String showName) {
        this.name = name;
        this.category = category;
        this.favourite = favourite;
        this.showName = showName;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getFavourite() {
        return favourite;
    }

    public String getShowName() {
        return showName;
    }
}
