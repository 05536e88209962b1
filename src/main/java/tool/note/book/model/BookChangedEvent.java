package tool.note.book.model;

/**
 * Posted on EventBus when a book is saved, so the shelf reloads.
 */
public class BookChangedEvent {
}
