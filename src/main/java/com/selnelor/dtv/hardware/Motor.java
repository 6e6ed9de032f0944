package com.selnelor.dtv.hardware;

/**
 * Shared motor controls. The DiSEqC 1.2 and USALS subclasses add their own ways of positioning on
 * top of these.
 */
public abstract class Motor {
    /**
     * Move type
     */
    public enum EnMotorMoveType
    {
        CONTINUE(0), /**< continue */
        SLOW(1), /**< slow */
        /**
         * FAST maps to 5, not 2, so a constant's value differs from its ordinal. Always convert
         * with getValue and valueOf(int), never ordinal().
         */
        FAST(5);
        
        private int mIndex = 0;

        EnMotorMoveType(int index)
        {
            this.mIndex = index;
        }

        public int getValue()
        {
            return this.mIndex;
        }

        /**
         * Unknown values fall back to CONTINUE.
         */
        public static EnMotorMoveType valueOf(int arg)
        {
            if (arg == CONTINUE.getValue())
            {
                return CONTINUE;
            }
            else if (arg == SLOW.getValue())
            {
                return SLOW;
            }
            else if (arg == FAST.getValue())
            {
                return FAST;
            }
            // Any other code, such as 2 or -1, quietly becomes CONTINUE, whereas the other enums
            // here throw.
            return CONTINUE;
        }

    };

    /**
     * Limit type value.
     */
    public enum EnLimitType
    {
        DISABLE(0), /**< Disable limit. */
        EAST(1),
        WEST(2);

        private int mIndex = 0;

        EnLimitType(int index)
        {
            this.mIndex = index;
        }

        public int getValue()
        {
            return this.mIndex;
        }

        public static EnLimitType valueOf(int ordinal)
        {
            // This looks up by ordinal, which matches getValue only because the values run 0, 1, 2
            // in declaration order. Reordering or renumbering the constants breaks the lookup.
            if (ordinal < 0 || ordinal >= values().length)
            {
                throw new IndexOutOfBoundsException("LimitType Invalid ordinal=" + ordinal);
            }

            return values()[ordinal];
        }
    };

    /**
	 * Motor type.
	 */
	public enum EnMotorType
	{
        NONE(0), /**< None */
        DISEQC12(1),
        USALS(2);

		private int mIndex = 0;

        EnMotorType(int index)
		{
			this.mIndex = index;
		}

		public int getValue()
		{
			return this.mIndex;
		}

        /**
         * This is the same ordinal lookup and only holds while NONE, DISEQC12 and USALS keep the
         * values 0 to 2 in order.
         */
        public static EnMotorType valueOf(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) {
                throw new  IndexOutOfBoundsException("MotorType Invalid ordinal="+ordinal);
            }

            return values()[ordinal];
        }
    }

    /**
     * Moves the motor.
     *
     * @param moveType    The move type
     * @param bMoveWest   The move direction
     */
    public abstract int move(EnMotorMoveType moveType, boolean bMoveWest);

    /**
     * Stops moving the motor.
     */
    public abstract int stopMove();

    /**
     * Sets the limit for the motor.
     *
     * @param enLimit The limit type
     */
    public abstract int setLimit(EnLimitType enLimit);

    /**
     * Sets alternate motors.
     *
     * @param on On turns on automatic rotation for the alternate motors and off turns it off
     */
    public abstract int setAutoRolationSwitch(boolean on);
}
