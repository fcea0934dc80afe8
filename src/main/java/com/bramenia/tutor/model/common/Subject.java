package com.bramenia.tutor.model.common;

import com.vallenix.tutor.common.model.IdName;

/**
 * A teacher's subject, as the server gives it: id and name.
 */
public class Subject extends IdName {
}
