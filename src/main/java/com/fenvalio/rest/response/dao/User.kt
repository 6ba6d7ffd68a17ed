package com.fenvalio.rest.response.dao

private const val COUNTRY_JAPAN = "JAPAN"
private const val COUNTRY_TURKEY = "TURKEY"
