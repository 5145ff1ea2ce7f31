/*
 * Wraps a list of ScrollNotesBean. The constructor and the setter store the caller's list
 * reference itself, not a copy, so later changes to that list show through getNotesBeans.
 */
package com.galdelia.mypc.zhuawawa.bean.other;

import java.util.List;

public class ScrollNotesBeans {
    private List<ScrollNotesBean> notesBeans;

    public ScrollNotesBeans(List<ScrollNotesBean> notesBeans){
        this.notesBeans = notesBeans;
    }

    public List<ScrollNotesBean> getNotesBeans() {
        return notesBeans;
    }

    public void setNotesBeans(List<ScrollNotesBean> notesBeans) {
        this.notesBeans = notesBeans;
    }
}
