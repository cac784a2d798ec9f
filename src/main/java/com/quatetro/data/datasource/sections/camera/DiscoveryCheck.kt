/*
 * Sends one STUN binding request from a fixed local address and port to a given server and reports
 * the public address that server saw. check sends the request, waits for the reply with the
 * matching transaction ID, and records the mapped address, the server's error or a blocked-UDP
 * result in the DiscoveryInfo it returns.
 */
package com.quatetro.data.datasource.sections.camera

import de.javawi.jstun.attribute.ChangeRequest
import de.javawi.jstun.attribute.ErrorCode
import de.javawi.jstun.attribute.MappedAddress
import de.javawi.jstun.attribute.MessageAttributeInterface
import de.javawi.jstun.header.MessageHeader
import de.javawi.jstun.header.MessageHeaderInterface
import de.javawi.jstun.test.DiscoveryInfo
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketTimeoutException

class DiscoveryCheck(
    private val sourceAddress: InetAddress,
    private val sourcePort: Int,
    private val stunServer: String,
    private val stunServerPort: Int
) {
    fun check(): DiscoveryInfo {
        val info = DiscoveryInfo(sourceAddress)
        var elapsed = 0
        while (true) {
            try {
                // Each attempt binds a new socket to the same local address and port. use closes
                // it before the retry or the return, so the retry binds again after the first
                // socket is released.
                DatagramSocket(InetSocketAddress(sourceAddress, sourcePort)).use { socket ->
                    socket.reuseAddress = true
                    socket.connect(InetAddress.getByName(stunServer), stunServerPort)
                    // The 300 ms limit applies to each receive call. A SocketTimeoutException
                    // leaves the block and goes to the catch below.
                    socket.soTimeout = 300

                    val message =
                        MessageHeader(MessageHeaderInterface.MessageHeaderType.BindingRequest).apply {
                            generateTransactionID()
                            addMessageAttribute(ChangeRequest())
                        }
                    val data = message.bytes
                    socket.send(DatagramPacket(data, data.size))

                    var receive = MessageHeader()
                    // Replies with a different transaction ID are read and dropped, and only a
                    // matching one ends the loop. Each read uses a 200-byte buffer, so longer
                    // datagrams are cut to that size.
                    while (!receive.equalTransactionID(message)) {
                        val receiveData = ByteArray(200)
                        DatagramPacket(receiveData, receiveData.size).also { packet ->
                            socket.receive(packet)
                            receive = MessageHeader.parseHeader(packet.data).apply {
                                parseAttributes(packet.data)
                            }
                        }
                    }
                    val ma = receive.getMessageAttribute(MessageAttributeInterface.MessageAttributeType.MappedAddress) as? MappedAddress
                    val err = receive.getMessageAttribute(MessageAttributeInterface.MessageAttributeType.ErrorCode) as? ErrorCode

                    // An error attribute takes precedence over a mapped address. A reply with
                    // neither is recorded as error 700.
                    if (err != null) {
                        info.setError(err.responseCode, err.reason)
                    } else if (ma == null) {
                        info.setError(700, "The server is sending an incomplete response.")
                    } else {
                        info.setPublicIP(ma.address?.inetAddress)
                        info.setPublicPort(ma.port)
                    }
                }
                break
            } catch (e: SocketTimeoutException) {
                // One retry after the first timeout, then UDP is treated as blocked
                if (elapsed >= 300) {
                    info.setBlockedUDP()
                    break
                } else {
                    elapsed += 300
                }
            }
        }

        return info
    }
}
