package com.fenvalio.model.books;

import java.io.Serializable;

/**
 * The five study stages of a book (warm up, listen up, reading, speak up, wrap up); a book keeps
 * one for the stages it supports and one for the stages finished.
 */
public class Stage implements Serializable {

    public boolean stage1;
    public boolean stage2;
    public boolean stage3;
    public boolean stage4;
    public boolean stage5;

    /** Stage numbers outside 1..5 give false. */
    public boolean isCompleted(int stage) {
        switch (stage) {
            case 1: return stage1;
            case 2: return stage2;
            case 3: return stage3;
            case 4: return stage4;
            case 5: return stage5;
            default: return false;
        }
    }

    /** Stage numbers outside 1..5 change nothing. */
    public void set(int stage, boolean value) {
        switch (stage) {
            case 1: stage1 = value; break;
            case 2: stage2 = value; break;
            case 3: stage3 = value; break;
            case 4: stage4 = value; break;
            case 5: stage5 = value; break;
            default: break;
        }
    }
}
