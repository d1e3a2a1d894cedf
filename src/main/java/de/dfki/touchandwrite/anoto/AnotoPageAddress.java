package de.dfki.touchandwrite.anoto;

/**
 * This is an immutable page address; toString prints it as segment.shelf.book.page.
 */
public class AnotoPageAddress {

	private final long segment;
	private final long shelf;
	private final long book;
	private final long page;

	public AnotoPageAddress(long segment, long shelf, long book, long page) {
		this.segment = segment;
		this.shelf = shelf;
		this.book = book;
		this.page = page;
	}

	@Override
	public String toString() {
		return segment + "." + shelf + "." + book + "." + page;
	}

	public final long getSegment() {
		return segment;
	}

	public final long getShelf() {
		return shelf;
	}

	public final long getBook() {
		return book;
	}

	public final long getPage() {
		return page;
	}

}
