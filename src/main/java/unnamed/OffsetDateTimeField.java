/*
 * Wraps another date field and shifts its values by a fixed nonzero offset: get() adds the offset,
 * set() removes it, and the reported minimum and maximum are the wrapped limits shifted by it,
 * narrowed by any bounds given. Rounding, remainder and leap queries go straight to the wrapped
 * field, since they act on instants rather than values.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;

public class OffsetDateTimeField extends DelegatingDateField {
    private final int offset;
    private final int maxValue;
    private final int minValue;

    public OffsetDateTimeField(DateField dateTimeField, int offset) {
        this(dateTimeField, dateTimeField == null ? null : dateTimeField.getType(), offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * The value is checked against the shifted bounds first, then stored in wrapped terms; with
     * offset 1, setting 24 stores 23.
     */
    @Override
    public long set(long instant, int value) {
        FieldChecks.verifyValueBounds(this, value, this.minValue, this.maxValue);
        return super.set(instant, value - this.offset);
    }

    /**
     * The wrapped field performs the addition; the resulting value, read with the offset, is then
     * checked against the bounds.
     */
    @Override
    public long add(long instant, int amount) {
        instant = super.add(instant, amount);
        FieldChecks.verifyValueBounds(this, this.get(instant), this.minValue, this.maxValue);
        return instant;
    }

    @Override
    public long add(long instant, long amount) {
        instant = super.add(instant, amount);
        FieldChecks.verifyValueBounds(this, this.get(instant), this.minValue, this.maxValue);
        return instant;
    }

    public OffsetDateTimeField(DateField dateTimeField, DateTimeFieldType dateTimeFieldType, int offset) {
        this(dateTimeField, dateTimeFieldType, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Bounds are the narrower of the given ones and the wrapped limits plus offset; e.g. wrapped
     * range 0..23 with offset 1 and no given bounds yields 1..24.
     */
    public OffsetDateTimeField(DateField dateTimeField, DateTimeFieldType dateTimeFieldType, int offset, int minValue, int maxValue) {
        super(dateTimeField, dateTimeFieldType);
        // Zero is rejected before any bounds are computed.
        if (offset == 0) {
            throw new IllegalArgumentException("The offset cannot be zero");
        }
        this.offset = offset;
        if (minValue < dateTimeField.getMinimumValue() + offset) {
            this.minValue = dateTimeField.getMinimumValue() + offset;
        } else {
            this.minValue = minValue;
        }
        if (maxValue > dateTimeField.getMaximumValue() + offset) {
            this.maxValue = dateTimeField.getMaximumValue() + offset;
        } else {
            this.maxValue = maxValue;
        }
    }

    /**
     * Rounding uses the wrapped field directly; shifting values does not move field boundaries.
     */
    @Override
    public long roundFloor(long instant) {
        return this.getWrappedField().roundFloor(instant);
    }

    @Override
    public long roundCeiling(long instant) {
        return this.getWrappedField().roundCeiling(instant);
    }

    @Override
    public long roundHalfFloor(long instant) {
        return this.getWrappedField().roundHalfFloor(instant);
    }

    @Override
    public long roundHalfCeiling(long instant) {
        return this.getWrappedField().roundHalfCeiling(instant);
    }

    @Override
    public long roundHalfEven(long instant) {
        return this.getWrappedField().roundHalfEven(instant);
    }

    @Override
    public long remainder(long instant) {
        return this.getWrappedField().remainder(instant);
    }

    @Override
    public int get(long instant) {
        return super.get(instant) + this.offset;
    }

    @Override
    public DurationUnitField getLeapDurationField() {
        return this.getWrappedField().getLeapDurationField();
    }

    @Override
    public int getMaximumValue() {
        return this.maxValue;
    }

    @Override
    public int getMinimumValue() {
        return this.minValue;
    }

    @Override
    public boolean isLeap(long instant) {
        return this.getWrappedField().isLeap(instant);
    }
}
