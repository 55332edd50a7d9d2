package com.quarira.alarmdescript;

/*
 * Each alarm stores its code, the localized description, diagnostics and
 * action text, plus its type and colour. The accessors return the text for
 * a chosen language (0 English, 1 French, 2 German, 3 Spanish, 4 Italian).
 */
public enum AlarmAttributes {
    ;

    private int _alarmCode;
    private String _alarmDescEnglish;
    private String _alarmDescFrench;
    private String _alarmDescGerman;
    private String _alarmDescSpanish;
    private String _alarmDescItalian;
	private String _alarmDiagEnglish;
	private String _alarmDiagFrench;
	private String _alarmDiagGerman;
	private String _alarmDiagSpanish;
	private String _alarmDiagItalian;
    private String _alarmActEnglish;
	private String _alarmActFrench;
	private String _alarmActGerman;
	private String _alarmActSpanish;
	private String _alarmActItalian;
    private int _alarmType;
    private int _alarmColor;


	/**
	 * Arguments come in three blocks of five strings, each ordered English, French, German,
	 * Spanish, Italian to match the selector indices 0 to 4, then type and colour. All fifteen
	 * texts are plain Strings, so a swapped argument still compiles and shows the wrong language.
	 */
	AlarmAttributes(
            final int alarmCode,
            final String alarmDescEnglish,
            final String alarmDescFrench,
            final String alarmDescGerman,
            final String alarmDescSpanish,
            final String alarmDescItalian,
            final String diagnosticsEnglish,
            final String diagnosticsFrench,
            final String diagnosticsGerman,
            final String diagnosticsSpanish,
            final String diagnosticsItalian,
            final String alarmActEnglish,
            final String alarmActFrench,
            final String alarmActGerman,
            final String alarmActSpanish,
            final String alarmActItalian,
            final int alarmType,
            final int alarmColor
	) {
        _alarmCode = alarmCode;
        _alarmDescEnglish = alarmDescEnglish;
        _alarmDescFrench = alarmDescFrench;
        _alarmDescGerman = alarmDescGerman;
        _alarmDescSpanish = alarmDescSpanish;
        _alarmDescItalian = alarmDescItalian;
		_alarmDiagEnglish = diagnosticsEnglish;
		_alarmDiagFrench = diagnosticsFrench;
		_alarmDiagGerman = diagnosticsGerman;
		_alarmDiagSpanish = diagnosticsSpanish;
		_alarmDiagItalian = diagnosticsItalian;
        _alarmActEnglish = alarmActEnglish;
        _alarmActFrench = alarmActFrench;
        _alarmActGerman = alarmActGerman;
        _alarmActSpanish = alarmActSpanish;
        _alarmActItalian = alarmActItalian;
        _alarmType = alarmType;
        _alarmColor = alarmColor;
	}

	/**
	 * The alarm code is kept apart from the enum ordinal, so reordering constants does not change
	 * it.
	 */
	public int getAlarmCode() { return _alarmCode; }
    public String getAlarmDescription(final int langSelect) {
        // Stays empty when langSelect is outside 0 to 4, so callers get "" rather than an
        // exception; a null stored for a valid index is returned unchanged.
        String descStr = "";

        switch (langSelect) {
            case 0:
                descStr = _alarmDescEnglish;
                break;
            case 1:
                descStr = _alarmDescFrench;
                break;
            case 2:
                descStr = _alarmDescGerman;
                break;
            case 3:
                descStr = _alarmDescSpanish;
                break;
            case 4:
                descStr = _alarmDescItalian;
                break;
            default:
                break;
        }
        return descStr;
    }

	public String getAlarmDiagnostics(final int langSelect) {
		String diagStr = "";

		// Uses the same index-to-language mapping as getAlarmDescription; changing one mapping
		// without the others would mix languages on one alarm.
		switch (langSelect) {
			case 0:
				diagStr = _alarmDiagEnglish;
				break;
			case 1:
				diagStr = _alarmDiagFrench;
				break;
			case 2:
				diagStr = _alarmDiagGerman;
				break;
			case 3:
				diagStr = _alarmDiagSpanish;
				break;
			case 4:
				diagStr = _alarmDiagItalian;
				break;
			default:
				break;
		}
		return diagStr;
	}

    public String getAlarmActionToTake(final int langSelect) {
        // Same fallback as the description: empty for an unknown index.
        String sciontoTakeStr = "";

        switch (langSelect) {
            case 0:
                sciontoTakeStr = _alarmActEnglish;
                break;
            case 1:
                sciontoTakeStr = _alarmActFrench;
                break;
            case 2:
                sciontoTakeStr = _alarmActGerman;
                break;
            case 3:
                sciontoTakeStr = _alarmActSpanish;
                break;
            case 4:
                sciontoTakeStr = _alarmActItalian;
                break;
            default:
                break;
        }
        return sciontoTakeStr;
    }

    public int getAlarmType() {
        return _alarmType;
    }

    public int getAlarmColor() {
        return _alarmColor;
    }
}
