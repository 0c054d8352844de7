/*
 * Plain record of five strings set together at construction; the fields are public and mutable,
 * and none is checked for null.
 */
package unnamed;

/**
 * One cast member: id, name, picture url, cast type and role.
 */
public class CastItem {
    public String id, title, picUrl, castType, action;

    public CastItem(String id, String title, String picUrl, String castType, String action) {
        this.id = id;
        this.title = title;
        this.picUrl = picUrl;
        this.castType = castType;
        this.action = action;
    }
}
