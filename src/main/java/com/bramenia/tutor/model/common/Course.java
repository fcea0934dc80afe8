package com.bramenia.tutor.model.common;

import com.vallenix.tutor.common.model.IdName;

/**
 * A teacher's course, as the server gives it: id and name.
 */
public class Course extends IdName {
}
