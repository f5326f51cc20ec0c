/*
 * Reads one DynamoDB TableDescription object from a JSON deserializer and returns it as a built
 * TableDescription. A field descriptor is declared for every JSON key the function knows, and all
 * of them are registered in one object descriptor. The struct is then walked one field at a time.
 * Each matched field is decoded into the shared builder: scalars are read directly, nested objects
 * go to their own document deserializers, and lists are collected element by element. The builder
 * is only built after the walk reaches the end of the object.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.AttributeDefinition
import aws.sdk.kotlin.services.dynamodb.model.GlobalSecondaryIndexDescription
import aws.sdk.kotlin.services.dynamodb.model.KeySchemaElement
import aws.sdk.kotlin.services.dynamodb.model.LocalSecondaryIndexDescription
import aws.sdk.kotlin.services.dynamodb.model.ReplicaDescription
import aws.sdk.kotlin.services.dynamodb.model.TableDescription
import aws.sdk.kotlin.services.dynamodb.model.TableStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The deserializer must be positioned at the start of the TableDescription object. Nested structs
 * and list elements are read through the same deserializer, so the walk consumes the whole object.
 * Any failure raised by those calls propagates out and no TableDescription is returned.
 */
fun deserializeTableDescriptionDocument(deserializer: Deserializer): TableDescription {
        // The builder collects each field as it is decoded. A key missing from the input leaves
        // that builder property untouched. If a key appears twice, the later assignment overwrites
        // the earlier one.
        val builder = TableDescription.Builder()
        // The first argument of each descriptor is the serial kind the field is read as, and the
        // second is its exact JSON key. The kind must match the read call used for that field in
        // the when below, such as a List kind for deserializeList.
        val ARCHIVALSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ArchivalSummary"))
        val ATTRIBUTEDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeDefinitions"))
        val BILLINGMODESUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BillingModeSummary"))
        val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationDateTime"))
        val GLOBALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexes"))
        val GLOBALTABLEVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GlobalTableVersion"))
        val ITEMCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ItemCount"))
        val KEYSCHEMA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("KeySchema"))
        val LATESTSTREAMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestStreamArn"))
        val LATESTSTREAMLABEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LatestStreamLabel"))
        val LOCALSECONDARYINDEXES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LocalSecondaryIndexes"))
        val PROVISIONEDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughput"))
        val REPLICAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Replicas"))
        val RESTORESUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("RestoreSummary"))
        val SSEDESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SSEDescription"))
        val STREAMSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StreamSpecification"))
        val TABLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableArn"))
        val TABLECLASSSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("TableClassSummary"))
        val TABLEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableId"))
        val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
        val TABLESIZEBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("TableSizeBytes"))
        val TABLESTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableStatus"))
        // Every descriptor matched in the when below is registered here. The when compares
        // findNextFieldIndex against each descriptor's index, so these registrations are what let
        // it resolve JSON keys to fields.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARCHIVALSUMMARY_DESCRIPTOR)
            field(ATTRIBUTEDEFINITIONS_DESCRIPTOR)
            field(BILLINGMODESUMMARY_DESCRIPTOR)
            field(CREATIONDATETIME_DESCRIPTOR)
            field(GLOBALSECONDARYINDEXES_DESCRIPTOR)
            field(GLOBALTABLEVERSION_DESCRIPTOR)
            field(ITEMCOUNT_DESCRIPTOR)
            field(KEYSCHEMA_DESCRIPTOR)
            field(LATESTSTREAMARN_DESCRIPTOR)
            field(LATESTSTREAMLABEL_DESCRIPTOR)
            field(LOCALSECONDARYINDEXES_DESCRIPTOR)
            field(PROVISIONEDTHROUGHPUT_DESCRIPTOR)
            field(REPLICAS_DESCRIPTOR)
            field(RESTORESUMMARY_DESCRIPTOR)
            field(SSEDESCRIPTION_DESCRIPTOR)
            field(STREAMSPECIFICATION_DESCRIPTOR)
            field(TABLEARN_DESCRIPTOR)
            field(TABLECLASSSUMMARY_DESCRIPTOR)
            field(TABLEID_DESCRIPTOR)
            field(TABLENAME_DESCRIPTOR)
            field(TABLESIZEBYTES_DESCRIPTOR)
            field(TABLESTATUS_DESCRIPTOR)
        }

        // The lambda runs with the struct reader as receiver, which is why findNextFieldIndex,
        // deserializeString and skipValue are called without a qualifier.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            // Fields may arrive in any order, so the loop keeps asking for the next field until
            // the struct reports that none remain.
            loop@while (true) {
                when (findNextFieldIndex()) {
                    // Nested structs are handed to their own document deserializer with the same
                    // deserializer. That call reads the whole nested object before control returns
                    // to this loop.
                    ARCHIVALSUMMARY_DESCRIPTOR.index -> builder.archivalSummary = deserializeArchivalSummaryDocument(deserializer)
                    // Each list field follows the same pattern: collect non-null elements into a
                    // fresh mutable list and assign that list to the builder. An empty JSON array
                    // gives an empty list.
                    ATTRIBUTEDEFINITIONS_DESCRIPTOR.index -> builder.attributeDefinitions = deserializer.deserializeList(ATTRIBUTEDEFINITIONS_DESCRIPTOR) {
                        val col0 = mutableListOf<AttributeDefinition>()
                        while (hasNextElement()) {
                            // nextHasValue separates a JSON null element from a real one. Only
                            // real elements are passed to the element deserializer.
                            val el0 = if (nextHasValue()) {
                                deserializeAttributeDefinitionDocument(deserializer)
                            } else {
                                // The null token must still be consumed to move past it, and
                                // continue then skips the add. For example, an array of [a, null,
                                // b] yields a two-element list of a and b.
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        // The collected list is the lambda's result, and deserializeList returns
                        // it as the value assigned to the builder.
                        col0
                    }
                    BILLINGMODESUMMARY_DESCRIPTOR.index -> builder.billingModeSummary = deserializeBillingModeSummaryDocument(deserializer)
                    // The creation time is read as a string and converted through
                    // Instant.fromEpochSeconds, so the value is taken as seconds since the epoch.
                    CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = Instant.fromEpochSeconds(deserializeString())
                    GLOBALSECONDARYINDEXES_DESCRIPTOR.index -> builder.globalSecondaryIndexes = deserializer.deserializeList(GLOBALSECONDARYINDEXES_DESCRIPTOR) {
                        val col0 = mutableListOf<GlobalSecondaryIndexDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeGlobalSecondaryIndexDescriptionDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                    GLOBALTABLEVERSION_DESCRIPTOR.index -> builder.globalTableVersion = deserializeString()
                    // Counts and sizes are read with deserializeLong, so their values are held in
                    // the Long range.
                    ITEMCOUNT_DESCRIPTOR.index -> builder.itemCount = deserializeLong()
                    // Key schema elements are decoded one at a time by
                    // deserializeKeySchemaElementDocument. A null element in the array is dropped
                    // like in the other lists.
                    KEYSCHEMA_DESCRIPTOR.index -> builder.keySchema = deserializer.deserializeList(KEYSCHEMA_DESCRIPTOR) {
                        val col0 = mutableListOf<KeySchemaElement>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeKeySchemaElementDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                    LATESTSTREAMARN_DESCRIPTOR.index -> builder.latestStreamArn = deserializeString()
                    LATESTSTREAMLABEL_DESCRIPTOR.index -> builder.latestStreamLabel = deserializeString()
                    LOCALSECONDARYINDEXES_DESCRIPTOR.index -> builder.localSecondaryIndexes = deserializer.deserializeList(LOCALSECONDARYINDEXES_DESCRIPTOR) {
                        val col0 = mutableListOf<LocalSecondaryIndexDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeLocalSecondaryIndexDescriptionDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                    // The field key is ProvisionedThroughput, but its value is decoded as a
                    // provisioned throughput description document.
                    PROVISIONEDTHROUGHPUT_DESCRIPTOR.index -> builder.provisionedThroughput = deserializeProvisionedThroughputDescriptionDocument(deserializer)
                    // Replica entries are gathered in array order, and null entries are dropped
                    // before the list is assigned.
                    REPLICAS_DESCRIPTOR.index -> builder.replicas = deserializer.deserializeList(REPLICAS_DESCRIPTOR) {
                        val col0 = mutableListOf<ReplicaDescription>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeReplicaDescriptionDocument(deserializer)
                            } else {
                                deserializeNull(); continue
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                    RESTORESUMMARY_DESCRIPTOR.index -> builder.restoreSummary = deserializeRestoreSummaryDocument(deserializer)
                    SSEDESCRIPTION_DESCRIPTOR.index -> builder.sseDescription = deserializeSseDescriptionDocument(deserializer)
                    STREAMSPECIFICATION_DESCRIPTOR.index -> builder.streamSpecification = deserializeStreamSpecificationDocument(deserializer)
                    TABLEARN_DESCRIPTOR.index -> builder.tableArn = deserializeString()
                    TABLECLASSSUMMARY_DESCRIPTOR.index -> builder.tableClassSummary = deserializeTableClassSummaryDocument(deserializer)
                    TABLEID_DESCRIPTOR.index -> builder.tableId = deserializeString()
                    TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                    TABLESIZEBYTES_DESCRIPTOR.index -> builder.tableSizeBytes = deserializeLong()
                    // The status string is turned into the TableStatus type through fromValue
                    // instead of being stored as raw text.
                    TABLESTATUS_DESCRIPTOR.index -> builder.tableStatus = TableStatus.fromValue(deserializeString())
                    // A null index means the struct has no more fields, so the labeled break
                    // leaves the while loop rather than only the when.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // The builder is built only after the whole object has been consumed. Fields absent from
        // the input keep whatever values the builder already held.
        return builder.build()
    }
