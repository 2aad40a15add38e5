/*
 * One list row: viewType 0 is a header and 1 a child, and children holds a collapsed header's
 * removed rows.
 */
package unnamed;

import java.util.List;

public class ListItem {
    public String title;
    public String fileName;
    public int viewType;
    public List<ListItem> children;

    public ListItem(int viewType,String title,String fileName) {
        this.viewType = viewType;
        this.title = title;
        this.fileName = fileName;
    }
}
