/*
 * Describes one assignment: its id, a since/until time range, a status string, the assigned book
 * entries and progress counts.
 */
package com.fenvalio.rest.response.dao.assignment;

import com.fenvalio.rest.response.dao.books.AssignmentBookItem;

import java.util.List;

public class AssignmentItem {
    public int assignmentId;
    public long since;
    public long until;
    public String status;
    public List<AssignmentBookItem> assignedBooks;
    public int numberOfBooksAssigned;
    public int numberOfBooksCompleted;
}
