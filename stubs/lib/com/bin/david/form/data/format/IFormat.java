package com.bin.david.form.data.format;

/**
 * Replacement for SmartTable's value format: turns a cell's object into the text drawn in it.
 */
public interface IFormat<T> {

    String format(T t);
}
