/*
 * Enumerates deployment targets, each a fixed bundle of eight connection strings: an environment
 * name, auth and platform base URLs, an MQTT broker URI with scheme and port, a client id, a
 * WebSocket URL, a client secret and a tenant id. Constants come in groups of four (stage,
 * development, production and a uat-style entry) per tenant id, and a group can repeat another
 * group's endpoints while differing only in tenant id. Callers pick a constant and read its
 * properties; nothing here is computed or mutable.
 */
package com.quatetro.domain.models.common

/**
 * envName is shared by several constants (every stage constant has "stage"), so it cannot serve as
 * a key to look a constant up; use the constant or its name instead.
 */
enum class Environments(val envName: String,
                        val envAuth: String,
                        val envPlatform: String,
                        val envMqtt: String,
                        val envClientId: String,
                        val envWebSockets: String,
                        val envClientSecret: String,
                        val tenantId: String
) {
    /**
     * STAGE, A1_STAGE and WINEXT_STAGE differ only in tenantId, so changing a stage endpoint means
     * editing all three lines.
     */
    STAGE("stage", "https://oauth-aaa.stage.iotvendor.example", "https://iot.stage.iotvendor.example", "ssl://mqtt.stage.iotvendor.example:8883", "CLIENT_ID_PLACEHOLDER", "wss://ws.stage.iotvendor.example:443",  "CLIENT_SECRET_PLACEHOLDER_1", "quatetro"),
    DEVELOPMENT("development", "https://oauth-aaa.dev.iotvendor.example", "http://iot.dev.iotvendor.example", "tcp://mqtt.dev.iotvendor.example:30720", "CLIENT_ID_PLACEHOLDER", "wss://ws.dev.iotvendor.example:443" ,"CLIENT_SECRET_PLACEHOLDER_1", "quatetro"),
    PRODUCTION("production", "https://oauth.iotvendor.example", "https://iot.iotvendor.example", "ssl://mqtt.iotvendor.example:8883", "CLIENT_ID_PLACEHOLDER","wss://ws.iotvendor.example:443", "CLIENT_SECRET_PLACEHOLDER_2", "quatetro"),
    /**
     * UAT's first argument is "production", not "uat", so any code branching on envName treats it
     * like the production constants.
     */
    UAT("production", "https://oauth-aaa.uat.iotvendor.example", "https://iot.uat.iotvendor.example", "tcp://mqtt.uat.iotvendor.example:1883", "CLIENT_ID_PLACEHOLDER", "wss://ws.uat.iotvendor.example:443", "CLIENT_SECRET_PLACEHOLDER_2", "quatetro"),
    A1_STAGE("stage", "https://oauth-aaa.stage.iotvendor.example", "https://iot.stage.iotvendor.example", "ssl://mqtt.stage.iotvendor.example:8883", "CLIENT_ID_PLACEHOLDER", "wss://ws.stage.iotvendor.example:443",  "CLIENT_SECRET_PLACEHOLDER_1", "a1group"),
    A1_DEV("development", "https://oauth-aaa.dev.iotvendor.example", "http://iot.dev.iotvendor.example", "tcp://mqtt.dev.iotvendor.example:30720", "CLIENT_ID_PLACEHOLDER", "wss://ws.dev.iotvendor.example:443" ,"CLIENT_SECRET_PLACEHOLDER_1", "a1group"),
    /**
     * A1_PROD is the one constant whose URLs use a separate host family rather than the shared
     * production hosts, and its client secret appears in no other constant.
     */
    A1_PROD("production", "https://oauth.iot.telcopartner.example", "https://iot.iot.telcopartner.example", "ssl://mqtt.iot.telcopartner.example:8883", "CLIENT_ID_PLACEHOLDER", "wss://ws.iot.telcopartner.example:443", "CLIENT_SECRET_PLACEHOLDER_3", "a1group"),
    A1_UAT("uat", "https://oauth-aaa.uat.iotvendor.example", "https://iot.uat.iotvendor.example", "tcp://mqtt.uat.iotvendor.example:1883", "CLIENT_ID_PLACEHOLDER", "wss://ws.uat.iotvendor.example:443", "CLIENT_SECRET_PLACEHOLDER_2", "a1group"),
    WINEXT_STAGE("stage", "https://oauth-aaa.stage.iotvendor.example", "https://iot.stage.iotvendor.example", "ssl://mqtt.stage.iotvendor.example:8883", "CLIENT_ID_PLACEHOLDER", "wss://ws.stage.iotvendor.example:443",  "CLIENT_SECRET_PLACEHOLDER_1", "waviot"),
    WINEXT_DEV("development", "https://oauth-aaa.dev.iotvendor.example", "http://iot.dev.iotvendor.example", "tcp://mqtt.dev.iotvendor.example:30720", "CLIENT_ID_PLACEHOLDER", "wss://ws.dev.iotvendor.example:443" ,"CLIENT_SECRET_PLACEHOLDER_1", "waviot"),
    WINEXT_PROD("production", "https://oauth.iotvendor.example", "https://iot.iotvendor.example", "ssl://mqtt.iotvendor.example:8883", "CLIENT_ID_PLACEHOLDER","wss://ws.iotvendor.example:443", "CLIENT_SECRET_PLACEHOLDER_2", "waviot"),
    WINEXT_UAT("uat", "https://oauth-aaa.uat.iotvendor.example", "https://iot.uat.iotvendor.example", "tcp://mqtt.uat.iotvendor.example:1883", "CLIENT_ID_PLACEHOLDER", "wss://ws.uat.iotvendor.example:443", "CLIENT_SECRET_PLACEHOLDER_2", "waviot")

}
