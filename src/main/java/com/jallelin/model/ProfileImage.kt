package com.jallelin.model

// Represents an unknown, empty or inexsistent resource id reference
const val RESOURCE_UNSET = -1
