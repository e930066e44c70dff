package com.quatanor.common;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * LimitJTextField 객체 (입력 글자수 제한 Document)
 *
 */
@SuppressWarnings("serial")
public class LimitJTextField extends PlainDocument {
	private int limit; // 최대 입력 글자수
	
	public LimitJTextField(int limit) {
		this.limit = limit;
	}
	
	// Input that would pass the limit is refused whole.
	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str != null && getLength() + str.length() <= limit) {
			super.insertString(offs, str, a);
		}
	}
}
