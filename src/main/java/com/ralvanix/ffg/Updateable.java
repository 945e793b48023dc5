package com.ralvanix.ffg;

/**
 * A screen part that rebuilds itself from AddDetailsHere's lists after they change.
 */
public interface Updateable {
    /**
     * HomeActivity calls this on every fragment of its manager when isUpdate is set.
     */
    void update();
}
