package com.quatetro.data.local.database.entities

/**
 * Fields of Device Endpoints (Climacells)
 */
interface FieldEntity
